package com.health.patient;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command ({@code mvn -B -q test-compile exec:java}): runs the start under Robolectric
 * (LaunchAppTest: the stand-in server with stubs/server/data, the Application, the launcher and
 * its tabs) and prints what the screens show.
 */
public final class RunApp {
    public static void main(String[] args) {
        // A value given with -D on the command line wins; otherwise preinstrumented jars are off.
        System.setProperty("robolectric.usePreinstrumentedJars",
                System.getProperty("robolectric.usePreinstrumentedJars", "false"));
        // Only LaunchAppTest runs; the other tests run under mvn test.
        Result result = JUnitCore.runClasses(LaunchAppTest.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println("RunApp: " + (result.wasSuccessful() ? "OK" : "FAILED"));
        // Robolectric leaves a non-daemon thread running: exit explicitly.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
