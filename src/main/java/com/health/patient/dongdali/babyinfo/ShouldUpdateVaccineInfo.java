package com.health.patient.dongdali.babyinfo;

/**
 * 订阅是否更新疫苗界面的数据
 */

public class ShouldUpdateVaccineInfo {
}
