/*
 * Lists the device's contacts so that one can be picked for a recharge. onCreate reads all phone
 * and e-mail rows in a single query, groups them into Contact objects, and passes the list to
 * AllContactListSAdapter with this activity as its context. The back button only returns to the
 * previous screen.
 */
package com.app.okflip.Recharge.Recharge;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.R;
import com.app.okflip.Recharge.Adapter.AllContactListSAdapter;
import com.app.okflip.Recharge.Contact.Contact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's contacts, with their numbers and e-mails; tapping one opens MobileRechargeActivity
 * with its number.
 */
public class ToContactActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView RecycleContact;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_contact);
        RecycleContact = findViewById(R.id.RecycleContact);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        AllContactListSAdapter contactAdapter = new AllContactListSAdapter();
        // The adapter starts MobileRechargeActivity without FLAG_ACTIVITY_NEW_TASK, so it gets
        // this activity as its context.
        contactAdapter.setList(this, readContacts());
        RecycleContact.setLayoutManager(new LinearLayoutManager(this));
        RecycleContact.setAdapter(contactAdapter);
    }

    /**
     * One query over the contacts' data rows, grouped by contact: names, phone numbers, e-mails.
     */
    private ArrayList<Contact> readContacts() {
        // The LinkedHashMap keeps contacts in first-seen order. Because the query sorts by display
        // name, the list comes out in name order.
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        // Each row returned is one phone or e-mail data row, with four columns read by index: 0
        // contact id, 1 name, 2 MIME type, 3 value. The selection's two placeholders take the two
        // MIME types below.
        Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
                        ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1},
                ContactsContract.Data.MIMETYPE + " IN (?, ?)",
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE},
                ContactsContract.Data.DISPLAY_NAME + " ASC");
        // A null cursor yields an empty list, not an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // For example, a contact with two numbers and one e-mail produces three rows but
                // only one Contact, with 2 numbers and 1 e-mail. Its name is taken from the first
                // row seen.
                Contact contact = contacts.get(cursor.getLong(0));
                if (contact == null) {
                    contact = new Contact(cursor.getString(1));
                    contacts.put(cursor.getLong(0), contact);
                }
                // The selection admits only the two MIME types, so any row that is not a phone is
                // treated as an e-mail.
                if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(cursor.getString(2))) {
                    contact.numbers.add(new Contact.Phone(cursor.getString(3)));
                } else {
                    contact.emails.add(new Contact.Email(cursor.getString(3)));
                }
            }
            // The cursor is closed only after every row has been read.
            cursor.close();
        }
        // The grouped values are copied into a new ArrayList to match the adapter's input.
        return new ArrayList<>(contacts.values());
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}
