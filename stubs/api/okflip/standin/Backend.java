// Stand-in for the app's backend API (NOT the real backend): the in-memory state and the
// answer to every call, computed from the seed (stubs/api/seed.json) and the form fields.
// Used by the tests and by the start command through StandInApi.
package okflip.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Backend {
    /** Calls whose caller compares getStatus() with "1" (String); all others compare with 200. */
    private static final Set<String> STRING_STATUS = Set.of("GetRegisteration", "GetActivation",
            "GetUpdateProfile", "GetWithDrawalRequest", "GetTicketStatus");

    /** Income kinds: seed table, incomeType label, amount key, date key. */
    private static final String[][] KINDS = {
            {"binaryIncome", "Sales Matching Incentive", "binaryIncome", "closingDate"},
            {"levelIncome", "Level Income", "income", "incomeDate"},
            {"levelsIncome", "Sales Level Income", "income", "incomeDate"},
            {"repurchaseIncome", "Repurchase Income", "repurchaseIncome", "incomeDate"},
            {"rewardIncome", "Reward Income", "price", "date"},
            {"walletIncome", "Wallet Income", "wallet_Income", "incomeDate"}};

    /** Login data keys copied from the member as strings (missing ones become ""). */
    private static final String[] LOGIN_KEYS = {"id", "msrNo", "memberID", "memberName", "email",
            "dob", "gender", "loginID", "password", "transactionPassword", "mobile", "address",
            "countryID", "stateID", "cityID", "memberType", "registerSources", "introMsrNo",
            "parentMsrNo", "leg", "packageID", "doj", "doa", "panNumber"};

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    /** A refused call: becomes status 400 (or "0") with this message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message, null, false, false);
        }
    }

    private final JsonObject db;

    Backend(JsonObject seed) {
        db = seed.deepCopy();
    }

    /** Answers one call: status first, then the body; a refusal (Fail) becomes a failure reply. */
    synchronized JsonObject call(String method, Map<String, String> f) {
        boolean stringStatus = STRING_STATUS.contains(method);
        JsonObject out = new JsonObject();
        try {
            JsonObject body = dispatch(method, f);
            if (stringStatus) out.addProperty("status", "1"); else out.addProperty("status", 200);
            for (Map.Entry<String, JsonElement> e : body.entrySet()) out.add(e.getKey(), e.getValue());
        } catch (Fail e) {
            if (stringStatus) out.addProperty("status", "0"); else out.addProperty("status", 400);
            out.addProperty("message", e.getMessage());
        }
        return out;
    }

    private JsonObject dispatch(String method, Map<String, String> f) {
        switch (method) {
            case "GetLogin": return login(f);
            case "GetRegisteration": return register(f, true);
            case "GetNewSignUp": return register(f, false);
            case "GetActivation": return activate(f);
            case "GetBalance": return reply("Success", "balance", s(byMsrNo(f), "balance"));
            case "GetIDCard": return idCard(byMsrNo(f));
            case "GetProfileDetail": return profile(byMsrNo(f));
            case "GetUpdateProfile": return updateProfile(f);
            case "GetWithDrawalRequest": return withdraw(f);
            case "GetRechargeSuccess": return recharge(f);
            case "GetTicketStatus": return toggleTicket(f);
            case "GetPackageList": return list(table("packages"));
            case "GetProductList": return list(pick(table("products"), "id", "productName"));
            case "GetProducts": return list(table("products"));
            case "GetBankList": return list(table("banks"));
            case "GetStateList": return list(table("states"));
            case "GetCityList": return list(where("cities", "stateID", s(state(req(f, "StateID")), "stateID")));
            case "GetOperaterDTH": return list(table("dthOperators"));
            case "GetOperaterMobile": return list(table("mobileOperators"));
            case "GetViewFundRequestList": return list(where("fundRequests", "memberID", id(byMsrNo(f))));
            case "GetTicketList": return list(where("tickets", "memberID", id(byMsrNo(f))));
            case "GetEPinList": return list(where("ePins", "forMemberID", id(byMsrNo(f))));
            case "GetTopUpAccount": return list(where("topupAccount", "memberID", id(byMsrNo(f))));
            case "GetCashAccount": return list(where("cashAccount", "memberID", id(byMsrNo(f))));
            case "GetWithdrawalRequestList": return list(where("withdrawals", "memberID", id(byMsrNo(f))));
            case "GetListRequest": return list(without(dated(f, "orders", "date"), "lines"));
            case "GetOrderDetail": return orderDetail(f);
            case "GetViewDirect": return direct(f);
            case "GetViewDownline": return downline(f);
            case "GetBinaryIncome": return list(dated(f, "binaryIncome", "closingDate"));
            case "GetLevelIncome": return list(dated(f, "levelIncome", "incomeDate"));
            case "GetLevelsIncome": return list(dated(f, "levelsIncome", "incomeDate"));
            case "GetRepurchaseIncome": return list(dated(f, "repurchaseIncome", "incomeDate"));
            case "GetWalletIncome": return list(dated(f, "walletIncome", "incomeDate"));
            case "GetRewardIncome": return list(where("rewardIncome", "memberID", id(byMemberID(f))));
            case "GetTotalIncome": return totalIncome(f);
            default: throw new Fail("Unknown method " + method);
        }
    }

    // ---- members, accounts, profile

    private JsonObject login(Map<String, String> f) {
        String loginID = req(f, "LoginID"), password = req(f, "Password");
        for (JsonObject m : members()) {
            if (s(m, "loginID").equalsIgnoreCase(loginID) && s(m, "password").equals(password)) {
                JsonObject d = new JsonObject();
                for (String k : LOGIN_KEYS) d.addProperty(k, s(m, k));
                JsonObject sponsor = find(members(), "memberID", s(m, "sponsorID"));
                String sponsorNo = sponsor == null ? "0" : s(sponsor, "msrNo");
                put(d, "memberType", "Member", "registerSources", "App", "introMsrNo", sponsorNo,
                        "parentMsrNo", sponsorNo, "isDelete", false, "isActive", m.get("isActive").getAsBoolean(),
                        "addDate", s(m, "doj"), "lastUpdate", s(m, "doj"), "menuIDStr", "", "zip", s(m, "pinCode"),
                        "serialNo", s(m, "msrNo"), "isPlacment", false, "isBlock", false, "mainID", s(m, "msrNo"),
                        "isSend", false, "roiid", "0", "roiArchieveDate", "", "rewardID", "0", "rewardArchiveDate", "",
                        "status", "1", "message", "Login Successful");
                return withData("Login Successful", d);
            }
        }
        throw new Fail("Invalid User Name or Password");
    }

    private JsonObject register(Map<String, String> f, boolean withLeg) {
        JsonObject sponsor = find(members(), "memberID", req(f, "SponsorID"));
        if (sponsor == null) throw new Fail("Invalid Sponsor ID");
        String leg;
        if (withLeg) {
            leg = req(f, "Leg");
            if (!leg.equals("Left") && !leg.equals("Right")) throw new Fail("Invalid Leg");
        } else {
            // No leg sent: place on the sponsor's leg with fewer direct members (ties go Left).
            int left = 0, right = 0;
            for (JsonObject m : members()) {
                if (s(m, "sponsorID").equals(s(sponsor, "memberID"))) {
                    if (s(m, "leg").equals("Left")) left++; else right++;
                }
            }
            leg = left <= right ? "Left" : "Right";
        }
        String name = req(f, "Name"), mobile = req(f, "MobileNo"), password = req(f, "Password");
        if (!password.equals(opt(f, "ConfirmPassword", ""))) throw new Fail("Password and Confirm Password do not match");
        int no = 0;
        for (JsonObject m : members()) no = Math.max(no, Integer.parseInt(s(m, "msrNo")));
        no++;
        String memberID = "OK" + (100000 + no);
        JsonObject m = put(new JsonObject(), "id", String.valueOf(no), "msrNo", String.valueOf(no),
                "memberID", memberID, "memberName", name, "loginID", memberID, "password", password,
                "transactionPassword", password, "email", opt(f, "Email", ""), "mobile", mobile,
                "gender", opt(f, "Gender", ""), "countryID", "1", "sponsorID", s(sponsor, "memberID"), "leg", leg,
                "packageID", "", "doj", today(), "doa", "", "isActive", false, "balance", money(0));
        table("members").add(m);
        return reply("Registration successful. Your Member ID is " + memberID);
    }

    private JsonObject activate(Map<String, String> f) {
        JsonObject activator = byMsrNo(f);
        JsonObject member = find(members(), "memberID", req(f, "MemberID"));
        if (member == null) throw new Fail("Invalid Member ID");
        if (member.get("isActive").getAsBoolean()) throw new Fail("Member Already Active");
        JsonObject pack = find(table("packages"), "packageID", req(f, "PackageID"));
        if (pack == null) throw new Fail("Invalid Package");
        if (find(table("products"), "id", req(f, "ProductID")) == null) throw new Fail("Invalid Product");
        debit(activator, number(s(pack, "price")));
        put(member, "isActive", true, "packageID", s(pack, "packageID"), "doa", today());
        return reply("Member " + s(member, "memberID") + " activated with package " + s(pack, "packagename"));
    }

    private JsonObject idCard(JsonObject m) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"memberName", "memberID", "mobile", "address"}) d.addProperty(k, s(m, k));
        return withData("Success", d);
    }

    private JsonObject profile(JsonObject m) {
        JsonObject d = new JsonObject();
        d.addProperty("name", s(m, "memberName"));
        for (String k : new String[]{"mobile", "email", "password", "nomineeName", "relation", "nomineeDOB",
                "nomineeAge", "accountNo", "ifsc", "branch", "address", "pinCode", "stateID", "cityID", "bankID"}) {
            d.addProperty(k, s(m, k));
        }
        return withData("Success", d);
    }

    private JsonObject updateProfile(Map<String, String> f) {
        JsonObject m = byMsrNo(f);
        // Required as the profile screen requires them; the rest may be empty.
        String name = req(f, "Name"), mobile = req(f, "Mobile"), email = req(f, "Email");
        String password = req(f, "Password"), address = req(f, "Address"), pin = req(f, "PinCode");
        // Spinner ids: an empty one keeps the stored value, a non-empty one must exist.
        String stateID = opt(f, "StateID", s(m, "stateID")), cityID = opt(f, "DistrictID", "");
        String bankID = opt(f, "BankID", s(m, "bankID"));
        if (!stateID.isEmpty()) state(stateID);
        if (cityID.isEmpty()) {
            // No city sent: keep the stored one while it still lies in the state.
            JsonObject old = find(table("cities"), "cityID", s(m, "cityID"));
            if (old != null && s(old, "stateID").equals(stateID)) cityID = s(old, "cityID");
        } else {
            JsonObject city = find(table("cities"), "cityID", cityID);
            if (city == null || !s(city, "stateID").equals(stateID)) throw new Fail("Invalid City");
        }
        if (!bankID.isEmpty() && find(table("banks"), "bankerID", bankID) == null) throw new Fail("Invalid Bank");
        String age = opt(f, "NomineeAge", "");
        if (!age.isEmpty() && !age.matches("\\d{1,3}")) throw new Fail("Invalid Nominee Age");
        put(m, "memberName", name, "mobile", mobile, "email", email, "password", password, "address", address,
                "pinCode", pin, "stateID", stateID, "cityID", cityID, "bankID", bankID, "nomineeAge", age);
        String[][] plain = {{"NomineeName", "nomineeName"}, {"Relation", "relation"}, {"NomineeDOB", "nomineeDOB"},
                {"AccountNo", "accountNo"}, {"IFSC", "ifsc"}, {"Branch", "branch"}};
        for (String[] p : plain) m.addProperty(p[1], opt(f, p[0], ""));
        return reply("Profile Updated Successfully");
    }

    private JsonObject withdraw(Map<String, String> f) {
        JsonObject m = byMsrNo(f);
        double amount = amount(f);
        debit(m, amount);
        double tds = amount * 0.05, admin = amount * 0.05; // 5% TDS and 5% admin charges
        JsonObject bank = find(table("banks"), "bankerID", s(m, "bankID"));
        JsonObject w = put(new JsonObject(), "memberID", s(m, "memberID"), "memberName", s(m, "memberName"),
                "mobile", s(m, "mobile"), "amount", money(amount), "tds", money(tds), "adminCharges", money(admin),
                "netAmount", money(amount - tds - admin), "bankerName", bank == null ? "" : s(bank, "bankerName"),
                "accountNumber", s(m, "accountNo"), "ifscCode", s(m, "ifsc"), "bankBranch", s(m, "branch"),
                "requestDate", today(), "status", "Pending");
        table("withdrawals").add(w);
        return reply("Withdrawal request of " + money(amount) + " submitted successfully");
    }

    private JsonObject recharge(Map<String, String> f) {
        JsonObject m = byMsrNo(f);
        String type = req(f, "RechargeType");
        String ops = type.equals("1") ? "mobileOperators" : type.equals("2") ? "dthOperators" : null;
        if (ops == null) throw new Fail("Invalid Recharge Type");
        JsonObject op = find(table(ops), "operatorID", req(f, "OperatorId"));
        if (op == null) throw new Fail("Invalid Operator");
        String number = req(f, "Number");
        double amount = amount(f);
        debit(m, amount);
        return reply("Recharge Successful: " + s(op, "operatorName") + " " + number + " for " + money(amount));
    }

    private JsonObject toggleTicket(Map<String, String> f) {
        // The app sends the ticket ID in the MsrNo field.
        JsonObject t = find(table("tickets"), "ticketID", req(f, "MsrNo"));
        if (t == null) throw new Fail("Invalid Ticket");
        boolean open = s(t, "status").equals("Open");
        t.addProperty("status", open ? "Close" : "Open");
        return reply("Ticket " + s(t, "ticketID") + (open ? " Closed" : " Reopened") + " Successfully");
    }

    // ---- lists

    private JsonObject orderDetail(Map<String, String> f) {
        JsonObject o = find(table("orders"), "orderID", req(f, "OrderID"));
        String seller = opt(f, "SellerType", "");
        if (o == null || (!seller.isEmpty() && !seller.equalsIgnoreCase(s(o, "sellerType")))) {
            throw new Fail("Invalid Order");
        }
        return list(o.getAsJsonArray("lines").deepCopy());
    }

    private JsonObject direct(Map<String, String> f) {
        JsonObject m = byMemberID(f);
        JsonArray out = new JsonArray();
        for (JsonObject c : members()) {
            if (s(c, "sponsorID").equals(s(m, "memberID"))) out.add(memberRow(c, false));
        }
        return list(out);
    }

    /** Every member below, breadth first through the sponsor links. */
    private JsonObject downline(Map<String, String> f) {
        JsonArray out = new JsonArray();
        Deque<String> queue = new ArrayDeque<>();
        queue.add(s(byMemberID(f), "memberID"));
        while (!queue.isEmpty()) {
            String sponsor = queue.poll();
            for (JsonObject c : members()) {
                if (s(c, "sponsorID").equals(sponsor)) {
                    out.add(memberRow(c, true));
                    queue.add(s(c, "memberID"));
                }
            }
        }
        return list(out);
    }

    private JsonObject memberRow(JsonObject c, boolean withPosition) {
        JsonObject sponsor = find(members(), "memberID", s(c, "sponsorID"));
        JsonObject pack = find(table("packages"), "packageID", s(c, "packageID"));
        JsonObject r = put(new JsonObject(), "memberID", s(c, "memberID"), "memberName", s(c, "memberName"),
                "doj", s(c, "doj"), "doa", s(c, "doa"), "sponsorID", s(c, "sponsorID"),
                "sponsorName", sponsor == null ? "" : s(sponsor, "memberName"),
                "memberStatus", c.get("isActive").getAsBoolean() ? "Active" : "Inactive",
                "packageName", pack == null ? "" : s(pack, "packagename"));
        if (withPosition) r.addProperty("position", s(c, "leg"));
        return r;
    }

    /** One row per income kind with income in the range: income summed, repurchaseWallet summed or "0". */
    private JsonObject totalIncome(Map<String, String> f) {
        JsonArray out = new JsonArray();
        for (String[] k : KINDS) {
            JsonArray rows = dated(f, k[0], k[3]);
            if (rows.size() == 0) continue;
            double income = 0, wallet = 0;
            boolean hasWallet = false;
            for (JsonElement e : rows) {
                JsonObject r = e.getAsJsonObject();
                income += number(s(r, k[2]));
                if (r.has("repurchaseWallet")) {
                    hasWallet = true;
                    wallet += number(s(r, "repurchaseWallet"));
                }
            }
            out.add(put(new JsonObject(), "incomeType", k[1], "income", money(income),
                    "repurchaseWallet", hasWallet ? money(wallet) : "0"));
        }
        return list(out);
    }

    /** Rows of a table for the member in MemberID, within FromDate..ToDate (each bound optional). */
    private JsonArray dated(Map<String, String> f, String table, String dateKey) {
        String memberID = s(byMemberID(f), "memberID");
        LocalDate from = date(opt(f, "FromDate", ""), "From Date");
        LocalDate to = date(opt(f, "ToDate", ""), "To Date");
        JsonArray out = new JsonArray();
        for (JsonElement e : where(table, "memberID", memberID)) {
            LocalDate d = date(s(e.getAsJsonObject(), dateKey), "date");
            if ((from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) out.add(e);
        }
        return out;
    }

    // ---- helpers

    /** Takes the amount off the member's balance; refused when the balance does not cover it. */
    private static void debit(JsonObject m, double amount) {
        double balance = number(s(m, "balance"));
        if (amount > balance) throw new Fail("Insufficient Balance");
        m.addProperty("balance", money(balance - amount));
    }

    /** Adds key/value pairs (String or Boolean values) to the object and returns it. */
    private static JsonObject put(JsonObject o, Object... keyValues) {
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof Boolean) o.addProperty((String) keyValues[i], (Boolean) v);
            else o.addProperty((String) keyValues[i], (String) v);
        }
        return o;
    }

    private static JsonObject reply(String message, Object... keyValues) {
        return put(put(new JsonObject(), "message", message), keyValues);
    }

    private static JsonObject withData(String message, JsonElement data) {
        JsonObject r = reply(message);
        r.add("data", data);
        return r;
    }

    private static JsonObject list(JsonArray data) {
        return withData(data.size() == 0 ? "No Record Found" : "Success", data);
    }

    private JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> members() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table("members")) out.add(e.getAsJsonObject());
        return out;
    }

    /** Copies of the rows whose key equals the value. */
    private JsonArray where(String table, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(table)) {
            if (s(e.getAsJsonObject(), key).equals(value)) out.add(e.deepCopy());
        }
        return out;
    }

    private static JsonArray pick(JsonArray rows, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject r = new JsonObject();
            for (String k : keys) r.add(k, e.getAsJsonObject().get(k));
            out.add(r);
        }
        return out;
    }

    private static JsonArray without(JsonArray rows, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.remove(key);
            out.add(r);
        }
        return out;
    }

    /** The first row whose key equals the value (ignoring case), or null. */
    private static JsonObject find(Iterable<? extends JsonElement> rows, String key, String value) {
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            if (!value.isEmpty() && s(r, key).equalsIgnoreCase(value)) return r;
        }
        return null;
    }

    private JsonObject byMsrNo(Map<String, String> f) {
        JsonObject m = find(members(), "msrNo", req(f, "MsrNo"));
        if (m == null) throw new Fail("Invalid Member");
        return m;
    }

    private JsonObject byMemberID(Map<String, String> f) {
        JsonObject m = find(members(), "memberID", req(f, "MemberID"));
        if (m == null) throw new Fail("Invalid Member");
        return m;
    }

    private static String id(JsonObject member) {
        return s(member, "memberID");
    }

    private JsonObject state(String stateID) {
        JsonObject st = find(table("states"), "stateID", stateID);
        if (st == null) throw new Fail("Invalid State");
        return st;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String req(Map<String, String> f, String name) {
        String v = opt(f, name, "");
        if (v.isEmpty()) throw new Fail(name + " is required");
        return v;
    }

    private static String opt(Map<String, String> f, String name, String fallback) {
        String v = f.getOrDefault(name, "").trim();
        return v.isEmpty() ? fallback : v;
    }

    /** The Amount field: a positive number. */
    private static double amount(Map<String, String> f) {
        double a;
        try {
            a = number(req(f, "Amount"));
        } catch (NumberFormatException e) {
            throw new Fail("Invalid Amount");
        }
        if (!(a > 0) || Double.isInfinite(a)) throw new Fail("Invalid Amount");
        return a;
    }

    private static double number(String v) {
        return Double.parseDouble(v.trim());
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String today() {
        return LocalDate.now().format(DATE);
    }

    /** MM/dd/yy (as the app's pickers write) or MM/dd/yyyy (as the seed stores); "" gives null. */
    private static LocalDate date(String v, String what) {
        v = v.trim();
        if (v.isEmpty()) return null;
        String[] p = v.split("/");
        try {
            if (p.length != 3 || (p[2].length() != 2 && p[2].length() != 4)) throw new NumberFormatException();
            int year = Integer.parseInt(p[2]);
            return LocalDate.of(year < 100 ? 2000 + year : year, Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        } catch (RuntimeException e) {
            throw new Fail("Invalid " + what + ": " + v);
        }
    }
}
