package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Job 14: sounds of animals. */
@RunWith(RobolectricTestRunner.class)
public class RoarActivityTest {

    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void recordSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
    }

    @Test
    public void tapOnAnAnimalPlaysItsSound() {
        ParichitiActivity section = Screens.start(ParichitiActivity.class, "from", "entertainment");
        Screens.tap(section.findViewById(R.id.my_recycler_view), 0);
        Intent intent = Screens.next(section);
        assertEquals(RoarActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("roar", intent.getStringExtra("from"));
        RoarActivity roar = Robolectric.buildActivity(RoarActivity.class, intent).setup().get();
        RecyclerView grid = roar.findViewById(R.id.my_recycler_view);
        assertEquals(23, grid.getAdapter().getItemCount());
        Screens.tap(grid, 0);
        assertEquals(raw(R.raw.cow), played.get(played.size() - 1));
        Screens.tap(grid, 7);
        assertEquals(raw(R.raw.lion), played.get(played.size() - 1));
        Screens.tap(grid, 22);
        assertEquals(raw(R.raw.nekre), played.get(played.size() - 1));
    }

    private static DataSource raw(int id) {
        return DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + id);
    }
}
