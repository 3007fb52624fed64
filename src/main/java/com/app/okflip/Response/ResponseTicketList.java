package com.app.okflip.Response;

import com.app.okflip.Bean.BeanTicketList;

/** Response carrying the support ticket list. */
public class ResponseTicketList extends ResponseList<BeanTicketList> {
}
