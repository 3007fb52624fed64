/*
 * Holds the ticket and ticket ID, subject, department, priority, solution time, status and date
 * added, each as a String.
 */
package com.app.okflip.Bean;

/** Row of the support ticket list. */
public class BeanTicketList {
    /**
     * ticket and ticketID are separate fields with separate getters; which one to show or match on
     * is left to the caller.
     */
    private String ticket;
    private String ticketID;
    private String subject;
    private String deptName;
    private String priorityName;
    private String solutionTime;
    private String status;
    private String addDate;

    public String getTicket() {
        return ticket;
    }

    public String getTicketID() {
        return ticketID;
    }

    public String getSubject() {
        return subject;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public String getSolutionTime() {
        return solutionTime;
    }

    public String getStatus() {
        return status;
    }

    public String getAddDate() {
        return addDate;
    }
}
