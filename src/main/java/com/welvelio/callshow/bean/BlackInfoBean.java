/*
 * Mutable row of the black-list table: GreenDaoHelper.save writes each field to its column, and
 * loadAll fills the fields back in column order.
 */
package com.welvelio.callshow.bean;

public class BlackInfoBean {
    /**
     * A null id lets SQLite pick the key on save; an id that is already stored makes save replace
     * that row.
     */
    private Long id;
    private String name;
    private String contactsId;
    private String phoneNumber;
    private String type;
    private String avrtarUri;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactsId() {
        return contactsId;
    }

    public void setContactsId(String contactsId) {
        this.contactsId = contactsId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAvrtarUri() {
        return avrtarUri;
    }

    public void setAvrtarUri(String avrtarUri) {
        this.avrtarUri = avrtarUri;
    }
}
