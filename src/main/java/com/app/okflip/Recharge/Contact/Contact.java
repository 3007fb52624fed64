package com.app.okflip.Recharge.Contact;

import java.util.ArrayList;
import java.util.List;

/** Phone book contact with its emails and numbers. */
public class Contact {
    public String name;
    public List<Email> emails = new ArrayList<>();
    public List<Phone> numbers = new ArrayList<>();

    public Contact(String name) {
        this.name = name;
    }

    /** Email address of a contact. */
    public static class Email {
        public String address;

        public Email(String address) {
            this.address = address;
        }
    }

    /** Phone number of a contact. */
    public static class Phone {
        public String number;

        public Phone(String number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return number;
        }
    }
}
