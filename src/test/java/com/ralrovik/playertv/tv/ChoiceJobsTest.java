/*
 * Tests three home-tab fragments by adding each one to a plain AppCompatActivity themed with
 * AppTheme, so they run without MainActivity. host commits the fragment synchronously and idles
 * the main looper before the test reads its views. Only the choice test starts the server, because
 * only that test opens the player.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ralrovik.playertv.tv.ui.activity.PlayerActivity;
import com.ralrovik.playertv.tv.ui.fragment.main.IndexChoiceFragment;
import com.ralrovik.playertv.tv.ui.fragment.main.IndexDramaFragment;
import com.ralrovik.playertv.tv.ui.fragment.main.IndexFilmFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The choice tab and the drama and film tabs, hosted in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceJobsTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    /** A plain activity with the app's theme. */
    public static AppCompatActivity themedActivity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the built activity before setup runs onCreate, so the AppCompat
        // widgets inflate under AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = themedActivity();
        // commitNow attaches the fragment immediately, so getView is non-null by the time host
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs any posted main-thread work from the fragment's start before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void choiceButtonOpensThePlayer() {
        AppTestSupport.server();
        IndexChoiceFragment choice = new IndexChoiceFragment();
        AppCompatActivity activity = host(choice);
        // The first child of the fragment's root view is taken as the play button.
        View button = ((ViewGroup) choice.getView()).getChildAt(0);
        assertEquals("开始播放|", HomeJobsTest.texts(button));
        button.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The player is built from the captured intent; isFinishing being false shows it did not
        // close itself during setup.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        assertFalse(player.isFinishing());
    }

    @Test
    public void dramaAndFilmTabsShowTheirLayouts() {
        IndexDramaFragment drama = new IndexDramaFragment();
        // Each fragment gets its own new activity from host.
        host(drama);
        assertEquals("电视剧|", HomeJobsTest.texts(drama.getView()));
        IndexFilmFragment film = new IndexFilmFragment();
        host(film);
        assertEquals("电影|", HomeJobsTest.texts(film.getView()));
    }
}
