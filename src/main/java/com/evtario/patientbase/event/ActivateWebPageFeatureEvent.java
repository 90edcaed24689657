/*
 * Declares an empty type with no fields or methods, so only its type carries meaning.
 */
package com.evtario.patientbase.event;

public class ActivateWebPageFeatureEvent {
}
