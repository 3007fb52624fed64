package com.app.okflip.Response;

/** Response of a profile update. */
public class ResponseUpdateProfile extends ResponseResult {
}
