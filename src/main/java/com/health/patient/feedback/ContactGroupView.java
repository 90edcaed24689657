package com.health.patient.feedback;

/**
 * Called only on success, with the raw reply string.
 */
public interface ContactGroupView {
    /**
     * The reply that holds the text and link of the contact notice.
     */
    void updateContactGroup(String result);
}
