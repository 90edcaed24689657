/*
 * Bean for one page of circle posts: a list of Comment plus a nullPageText string. Each field
 * stays null unless it is set.
 */
package com.health.patient.suffererscircle.model;

import java.util.List;

/**
 * One page of the circle (patientCommunication, operation "get").
 */
public class CommentModel {
    private List<Comment> communicationList;
    private String nullPageText;

    public List<Comment> getCommunicationList() {
        return communicationList;
    }

    public void setCommunicationList(List<Comment> communicationList) {
        this.communicationList = communicationList;
    }

    public String getNullPageText() {
        return nullPageText;
    }

    public void setNullPageText(String nullPageText) {
        this.nullPageText = nullPageText;
    }
}
