/*
 * Declares the singleton-scoped Dagger component that joins the application, settings and Nim
 * modules, and exposes the settings model and the NimProxy to any code holding the component.
 */
package com.health.patient;

import com.health.patient.jdkaipule_setting.KaiPuLeSettingsModel;
import com.health.patient.netease.PatientNimModule;
import com.jd.kaipule.KaiPuLeSettingsModule;
import com.evtario.appbase.netease.NimProxy;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        KaiPuLeSettingsModule.class,
        PatientNimModule.class
})
public interface ApplicationComponent {

    /**
     * 开普勒配置
     */
    KaiPuLeSettingsModel kaipuleSettingModel();

    /**
     * 网易云信功能模块
     */

    NimProxy getNimProxy();
}
