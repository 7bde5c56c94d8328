package com.dallevex.nimo.start;

import com.dallevex.standin.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch, as the start runs it: home and a
 * category tab, the Discover tab's match centre, the Following tab's login page and its login, and
 * the Me tab. Each control is touched where it shows: the walk fails when one has no size, lies off
 * the screen or under another view (the start then clicks it and says so).
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own, as the start's: no activity of an earlier test is left in it.
@Config(sdk = 35, shadows = Start.PhoneActivity.class, qualifiers = "w360dp-h740dp",
        instrumentedPackages = "com.dallevex.standin.ownsandbox.walk")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartWalkTest extends Start.Host {

    @Override
    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        PrintStream console = System.out;
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        System.setOut(new PrintStream(report, true));
        System.setProperty("start.out", "target/start-walk");
        System.setProperty("start.args", String.join("\u0000", "--tap", "img_dcp_close", "--wait", "2",
                "--tap", "=Mobile Arena", "--wait", "2",
                "--tap", "=Discover", "--wait", "2", "--tap", "=Esports", "--wait", "2",
                "--tap", "=Following", "--tap", "btn_login=Log in to see who you follow",
                "--type", "et_mobile=5550100", "--type", "et_password=secret2", "--tap", "btn_login", "--wait", "2",
                "--tap", "=Me", "--wait", "2"));
        try {
            super.run();
        } finally {
            System.setOut(console);
            System.clearProperty("start.args");
            server.stop();
        }
        String missed = Arrays.stream(report.toString().split("\n"))
                .filter(line -> line.endsWith(": it is clicked)"))
                .collect(Collectors.joining("\n"));
        assertEquals("", missed);
    }
}
