/*
 * Immutable form of one call-log row, built by CallLogPresenter from its projection in this order:
 * id, cached name, number, type, date, lookup Uri and photo Uri.
 */
package com.welvelio.callshow.bean;

import android.net.Uri;

public class CallLogBean {
    private final long _id;
    private final String name;
    private final String number;
    private final int type;
    private final long date;
    private final String contactId;
    private final Uri avatarUri;

    /** The contact's id ends the lookup Uri; a call without a photo gets an empty avatar Uri. */
    public CallLogBean(long _id, String name, String number, int type, long date, String lookupUri, String photoUri) {
        this._id = _id;
        this.name = name;
        this.number = number;
        this.type = type;
        this.date = date;
        // For a lookup Uri ending in "/lookup/abc/12" the contact id is "12"; a null lookup Uri
        // leaves it null.
        this.contactId = lookupUri == null ? null : Uri.parse(lookupUri).getLastPathSegment();
        // Uri.EMPTY keeps getAvatarUri non-null for the adapter's image load.
        this.avatarUri = photoUri == null ? Uri.EMPTY : Uri.parse(photoUri);
    }

    public long get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public long getDate() {
        return date;
    }

    public String getContactId() {
        return contactId;
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }
}
