/*
 * Holds a user's outer and inner login names and passwords, an organisation name and a phone
 * number as plain fields. They are read and written through getters and setters with no checks.
 * Implementing Serializable lets the whole object be written and read with Java serialization.
 */
package com.welnenia.freerdpcore.domain;

import java.io.Serializable;

public class UserInfo implements  Serializable{

    /**
     * A fixed version id keeps previously serialized instances readable as long as the field set
     * stays compatible.
     */
    private static final long serialVersionUID = 4914070899612935203L;

    /**
     * Every field starts null and stays so until its setter runs. Setters store null and empty
     * strings as given.
     */
    private  String extUserName;
    private String extPasseord;
    private String innerUserName;
    private String innerPassword;
    private String organName;
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }


    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getExtPasseord() {
        return extPasseord;
    }

    public void setExtPasseord(String extPasseord) {
        this.extPasseord = extPasseord;
    }

    public String getInnerPassword() {
        return innerPassword;
    }

    public void setInnerPassword(String innerPassword) {
        this.innerPassword = innerPassword;
    }

    public String getExtUserName() {
        return extUserName;
    }

    public void setExtUserName(String extUserName) {
        this.extUserName = extUserName;
    }

    public String getInnerUserName() {
        return innerUserName;
    }

    public void setInnerUserName(String innerUserName) {
        this.innerUserName = innerUserName;
    }
}
