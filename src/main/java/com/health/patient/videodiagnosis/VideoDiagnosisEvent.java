/*
 * Immutable event carrying one of three integer flags for the video-diagnosis flow: reselect the
 * appointment time, reselect the doctor, or close the process. The static generate methods build
 * an event for each flag, and the is- methods tell a receiver which one it holds.
 */
package com.health.patient.videodiagnosis;

public class VideoDiagnosisEvent {
    private static final int FLAG_RESELECT_APPOINTMENT_TIME = 1;
    private static final int FLAG_RESELECT_DOCTOR= 2;
    private static final int FLAG_CLOSE_VD_PROCESS = 3;

    private final int flag;

    /**
     * Any int is accepted; a value other than 1, 2 or 3 makes all three is- checks return false.
     */
    public VideoDiagnosisEvent(int flag) {
        this.flag = flag;
    }

    public boolean isReselectAppointmentTime(){
        return FLAG_RESELECT_APPOINTMENT_TIME == flag;
    }

    public boolean isReselectDoctor(){
        return FLAG_RESELECT_DOCTOR == flag;
    }

    public boolean isCloseVDProcess(){
        return FLAG_CLOSE_VD_PROCESS == flag;
    }

    public static VideoDiagnosisEvent generateReselectAppointmentTimeEvent(){
        return new VideoDiagnosisEvent(FLAG_RESELECT_APPOINTMENT_TIME);
    }

    public static VideoDiagnosisEvent generateReselectDoctorEvent(){
        return new VideoDiagnosisEvent(FLAG_RESELECT_DOCTOR);
    }

    public static VideoDiagnosisEvent generateCloseVDProcessEvent(){
        return new VideoDiagnosisEvent(FLAG_CLOSE_VD_PROCESS);
    }
}
