/*
 * Holds a guess entry's fields as bean properties: a String guessNum and int fields for up/down,
 * id, delete marker, reference value and user id.
 */
package com.telrorio.telrorio.param;

public class JingcaiParam {

    /**
     * guessNum : string
     * guessUpDown : 0
     * id : 0
     * isDelete : 0
     * referValue : 0
     * userId : 0
     */

    private String guessNum;
    /**
     * Every field except guessNum is a primitive int, so an unset value reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    private int guessUpDown;
    private int id;
    private int isDelete;
    private int referValue;
    private int userId;

    public String getGuessNum() {
        return guessNum;
    }

    public void setGuessNum(String guessNum) {
        this.guessNum = guessNum;
    }

    public int getGuessUpDown() {
        return guessUpDown;
    }

    public void setGuessUpDown(int guessUpDown) {
        this.guessUpDown = guessUpDown;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getReferValue() {
        return referValue;
    }

    public void setReferValue(int referValue) {
        this.referValue = referValue;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
