package com.telrorio.telrorio.param;

/**
 * Changes the caller's phone to newPhone; phoneCode is the code sent to the new phone.
 */
public class UserUpdatePhonenumberParam {

    private int userId;
    private String userCard;
    private String phoneNumber;
    private String newPhone;
    private int phoneCode;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setPhoneCode(int phoneCode) {
        this.phoneCode = phoneCode;
    }
}
