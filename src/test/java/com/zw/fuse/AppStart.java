package com.zw.fuse;

import com.zw.fuse.utils.ZWServerHelper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The start here (not a test of the suite): the back-end stand-in on zw.port (a free port when
 * unset), then ZWApplication and the game's AppActivity under Robolectric, until the start-up
 * report has reached the back end. See the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(Integer.getInteger("zw.port", 0));
        System.out.println("backend stand-in at " + server.url());
        System.setProperty(ZWServerHelper.SERVER_PROPERTY, server.url());
        Robolectric.buildActivity(AppActivity.class).setup();
        for (int i = 0; i < 100 && server.reports.isEmpty(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        server.stop();
    }
}
