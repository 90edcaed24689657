/*
 * Scope annotation: bindings marked with it live once per component that carries this scope.
 */
package com.evtario.appbase.dagger2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
