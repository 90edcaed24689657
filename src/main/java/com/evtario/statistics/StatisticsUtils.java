/*
 * Every public method names an event and hands it, with optional parameters and a start time, to
 * report, which is the one place an event turns into output. Most methods fix the event id and
 * pass no parameters; one builds the id from a function id and one carries a parameter map.
 * Callers pass the moment an action began, as epoch milliseconds comparable with
 * System.currentTimeMillis, so report can measure from it.
 */
package com.evtario.statistics;

import android.content.Context;

import com.seldafen.util.Logger;

import java.util.Map;

/**
 * Usage statistics. No analytics service is linked into the app, so each event goes to the log
 * with its id, the time since startTime (when startTime is set) and its parameters.
 */
public class StatisticsUtils {
    private static final String TAG = StatisticsUtils.class.getSimpleName();

    /**
     * With isDuration false the start time is replaced by 0, so the logged duration is 0 whatever
     * startTime was; with true it behaves like the other methods.
     */
    public static void reportDurationEvent(Context context, String eventId, long startTime, boolean isDuration) {
        report(eventId, null, isDuration ? startTime : 0);
    }

    /**
     * The only entry that forwards a parameter map; the map is printed through its toString, so a
     * null map prints as "null".
     */
    public static void reportDurationEvent(Context context, String eventId, Map<String, String> params, long startTime) {
        report(eventId, params, startTime);
    }

    private static void report(String eventId, Map<String, String> params, long startTime) {
        // A start time of 0 or below means "not timed" and gives duration 0; otherwise it is the
        // elapsed time, e.g. startTime 1000 with the clock at 1500 gives 500ms. A start time later
        // than the clock gives a negative duration.
        long duration = startTime > 0 ? System.currentTimeMillis() - startTime : 0;
        Logger.d(TAG, "event " + eventId + ", duration " + duration + "ms, params " + params);
    }

    /**
     * The id is built from the function id, so "Home" logs as "Category_Home" and a null function
     * id as "Category_null".
     */
    public static void reportCategoryNavigationClickEvent(Context context, String functionId, long startTime) {
        report("Category_" + functionId, null, startTime);
    }

    public static void reportEnterFeedbackEvent(Context context, long startTime) {
        report("Mine_Feedback", null, startTime);
    }

    public static void reportEnterSatisfactionEvent(Context context, long startTime) {
        report("Mine_Satisfaction", null, startTime);
    }

    /**
     * Like the methods below, it logs a fixed id with no parameters; the ids share prefixes such
     * as Mine_, Msg_, VD_, Reminder_, Query_, Register_ and Web_, so filtering the log by a prefix
     * gathers one group.
     */
    public static void reportNewAppointmentEvent(Context context, long startTime) {
        report("Appointment_New", null, startTime);
    }

    public static void reportVDMyAppointmentClickEvent(Context context, long startTime) {
        report("VD_MyAppointment", null, startTime);
    }

    public static void reportVDProtocolClickEvent(Context context, long startTime) {
        report("VD_Protocol", null, startTime);
    }

    public static void reportVDSearchClickEvent(Context context, long startTime) {
        report("VD_Search", null, startTime);
    }

    public static void reportVDWaitingRoomEvent(Context context, long startTime) {
        report("VD_WaitingRoom", null, startTime);
    }

    public static void reportViewCreateGroupChatEvent(Context context, long startTime) {
        report("Msg_CreateGroupChat", null, startTime);
    }

    public static void reportViewDialogEvent(Context context, long startTime) {
        report("Msg_Dialog", null, startTime);
    }

    public static void reportViewGroupChatSettingsEvent(Context context, long startTime) {
        report("Msg_GroupChatSettings", null, startTime);
    }

    public static void reportViewGroupMsgEvent(Context context, long startTime) {
        report("Msg_GroupMsg", null, startTime);
    }

    public static void reportViewIDetailEvent(Context context, long startTime) {
        report("Mine_Detail", null, startTime);
    }

    public static void reportViewPersonalAssistantAtMsgEvent(Context context, long startTime) {
        report("Msg_PersonalAssistantAt", null, startTime);
    }

    public static void reportViewKindlyReminderAppointmentSuccessClickEvent(Context context, long startTime) {
        report("Reminder_AppointmentSuccess", null, startTime);
    }

    public static void reportViewKindlyReminderAppointmentVisitClickEvent(Context context, long startTime) {
        report("Reminder_AppointmentVisit", null, startTime);
    }

    public static void reportViewKindlyReminderCheckVisitClickEvent(Context context, long startTime) {
        report("Reminder_CheckVisit", null, startTime);
    }

    public static void reportViewKindlyReminderPhysicalVisitClickEvent(Context context, long startTime) {
        report("Reminder_PhysicalVisit", null, startTime);
    }

    public static void reportViewKindlyReminderRegistrationSuccessClickEvent(Context context, long startTime) {
        report("Reminder_RegistrationSuccess", null, startTime);
    }

    public static void reportViewKindlyReminderStopClickEvent(Context context, long startTime) {
        report("Reminder_Stop", null, startTime);
    }

    public static void reportMedicalBillQuery(Context context, long startTime) {
        report("Query_Bill", null, startTime);
    }

    public static void reportViewMedicalBillQRCodeQuery(Context context, long startTime) {
        report("Query_BillQRCode", null, startTime);
    }

    public static void reportMedicalDepositQuery(Context context, long startTime) {
        report("Query_Deposit", null, startTime);
    }

    public static void reportViewMedicalDepositQRCodeQuery(Context context, long startTime) {
        report("Query_DepositQRCode", null, startTime);
    }

    public static void reportViewMedicalReportQuery(Context context, long startTime) {
        report("Query_Report", null, startTime);
    }

    public static void reportViewMedicalReportQRCodeQuery(Context context, long startTime) {
        report("Query_ReportQRCode", null, startTime);
    }

    public static void reportViewRegisterSuccessBackHome(Context context, long startTime) {
        report("Register_BackHome", null, startTime);
    }

    /**
     * The logged id does not follow the method name here, so search the log by the id
     * Web_PhysicalReport rather than by the method's wording.
     */
    public static void reportViewToPhysicalReportQuery(Context context, long startTime) {
        report("Web_PhysicalReport", null, startTime);
    }

    public static void reportViewToSendReport(Context context, long startTime) {
        report("Web_SendReport", null, startTime);
    }
}
