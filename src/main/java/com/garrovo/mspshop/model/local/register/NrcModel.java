/*
 * Holds one township's state and district names in English and Myanmar behind plain getters over
 * private fields. Nothing in this class assigns those fields, so each stays null until something
 * outside the constructor fills it.
 */
package com.garrovo.mspshop.model.local.register;

/**
 * One township of the NRC list (assets/nrc_data.json): its state and district in English and
 * Myanmar. Callers read it both as properties and through the getters.
 */
public class NrcModel {
    private String stateEN;
    private String stateMY;
    private String districtEN;
    private String districtMY;

    public String getStateEN() {
        return stateEN;
    }

    public String getStateMY() {
        return stateMY;
    }

    public String getDistrictEN() {
        return districtEN;
    }

    public String getDistrictMY() {
        return districtMY;
    }
}
