package com.seldafen.common;

public final class CommonConstantDef {

    /**
     * Which prescription display the build's channel uses (1, 2 or 3, for the doctor channels);
     * this patient build belongs to none of them.
     */
    private static final int PRESCRIPTION_TYPE = 0;

    private CommonConstantDef() {
    }

    /**
     * With PRESCRIPTION_TYPE 0, all three checks return false.
     */
    public static boolean isShowPrescriptionType1() {
        return PRESCRIPTION_TYPE == 1;
    }

    public static boolean isShowPrescriptionType2() {
        return PRESCRIPTION_TYPE == 2;
    }

    public static boolean isShowPrescriptionType3() {
        return PRESCRIPTION_TYPE == 3;
    }
}
