package com.evtario.appbase.event;

/**
 * Asks the list of selected drugs to remove this one.
 */
public class RemoveSelectDrugEvent<T> {
    /**
     * T is left open so the same event serves any drug bean type.
     */
    private final T drug;

    public RemoveSelectDrugEvent(T drug) {
        this.drug = drug;
    }
}
