package com.ralvonia.blackfishloans.shell.bean;

/**
 * The step the loan form has reached: 0 identity, 1 job, 2 assets, 3 credit, 4 applied.
 */
public class UserInfoBen {

    private int infoStatus;

    public int getInfoStatus() {
        return infoStatus;
    }

    public void setInfoStatus(int infoStatus) {
        this.infoStatus = infoStatus;
    }
}
