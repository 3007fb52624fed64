/*
 * Builds the menu data for an expandable list. Each key is a group heading and each value holds
 * the child labels shown under it, in the order they are added. A new map and new lists are built
 * on every call, so callers get their own copies and can change them. Because the groups are held
 * in a HashMap, their iteration order does not follow the order of the put calls, so any fixed
 * group order must be applied by the caller.
 */
package com.app.okflip.Adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListDataPump {
    public static HashMap<String, List<String>> getData() {
        HashMap<String, List<String>> expandableListDetail = new HashMap<String, List<String>>();

        List<String> Tools = new ArrayList<String>();
        Tools.add("ID Card");
        Tools.add("Level Certificate");
        Tools.add("Training Certificate");

        List<String> manageTransaction = new ArrayList<String>();
        manageTransaction.add("Fund Request");
        manageTransaction.add("View Fund Request");

        List<String> joinNow = new ArrayList<String>();
        joinNow.add("Join Now");

        List<String> memberReport = new ArrayList<String>();
        memberReport.add("View Direct");
        memberReport.add("View Downline");
        memberReport.add("Direct Tree");

        List<String> incomeReport = new ArrayList<String>();
        incomeReport.add("Sales Matching Incentive");
        incomeReport.add("Sales Level Income");
        incomeReport.add("Direct Sponsor Incentive");
        incomeReport.add("Repurchase Income");
        incomeReport.add("Bonanza Tour");
        incomeReport.add("Travel Bonus");
        incomeReport.add("E-commerce Bussiness");
        incomeReport.add("Franchise Sponsor Income");
        incomeReport.add("My Total Income");

        List<String> manageAccount = new ArrayList<String>();
        manageAccount.add("View Incentive Account");
        manageAccount.add("View Shopping Account");
        manageAccount.add("View Repurchase Account");

        List<String> repurchase = new ArrayList<String>();
        repurchase.add("Buy Product");
        repurchase.add("List Request");

        List<String> distributorReport = new ArrayList<String>();
        distributorReport.add("View Direct");
        distributorReport.add("Sales Geneology");
        distributorReport.add("View Downline");

        List<String> Ticket = new ArrayList<String>();
        Ticket.add("Generate Ticket");
        Ticket.add("Ticket List");

        List<String> Profile = new ArrayList<String>();
        Profile.add("My Profile");
        Profile.add("Change Password");
        Profile.add("Manage KYC");
        Profile.add("Manage Profile Photo");

        // Every key is different, so all the groups below are kept. Putting a key a second time
        // would replace the earlier list.
        expandableListDetail.put("Tools", Tools);
        expandableListDetail.put("Manage Transaction", manageTransaction);
        expandableListDetail.put("Join Now", joinNow);
        expandableListDetail.put("Income Report", incomeReport);
        expandableListDetail.put("Manage Account", manageAccount);
        expandableListDetail.put("Repurchase", repurchase);
        expandableListDetail.put("Ticket Support", Ticket);
        // The leading dot is part of the key, so any lookup must use this exact text.
        expandableListDetail.put(".Manage Profile", Profile);
        // The distributor group repeats the labels "View Direct" and "View Downline", so a child
        // label is identified only when it is paired with its group.
        expandableListDetail.put("Distributor Report", distributorReport);
        return expandableListDetail;
    }
}
