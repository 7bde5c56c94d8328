package com.dallevex.nimo.star_wall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static com.dallevex.nimo.StartSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A team of the star wall (teams.json 801, opened with the extras its card passes): the page lists
 * the team's streamers from the stand-in, and "follow all" follows those the user (users.json 30002)
 * does not follow yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class TeamDetailTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        logIn("1", "US", "5550100", "secret2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The names that the list's rows show, each row bound as the list binds it: the rows' pictures
     * load at their full size, so which rows lie on the screen depends on when they come.
     */
    @SuppressWarnings("unchecked")
    private static List<String> memberNames(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView name = row.itemView.findViewById(R.id.team_member_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void theTeamListsItsStreamersAndFollowAllFollowsThem() throws Exception {
        Intent intent = new Intent().putExtra("team_id", 801L).putExtra("from", "starWall");
        StarWallTeamDetailActivity page = Robolectric.buildActivity(StarWallTeamDetailActivity.class, intent)
                .setup().get();
        RecyclerView list = page.findViewById(R.id.rcv_star_wall_detail);
        idleUntil(() -> memberNames(list).contains("MapleRush"));
        List<String> names = memberNames(list);
        assertTrue(names.toString(), names.contains("MapleRush") && names.contains("OrbitFox"));
        // The title is formatted with the team's name.
        assertTrue(((TextView) page.findViewById(R.id.common_toolbar_title)).getText().toString().contains("Harbor Wolves"));
        View followAll = page.findViewById(R.id.btn_full_attention);
        assertEquals(View.VISIBLE, followAll.getVisibility());

        followAll.performClick();
        idleUntil(() -> server.data().follows(30002, 20001) && server.data().follows(30002, 20004));
        assertTrue(server.data().follows(30002, 20001));
        assertTrue(server.data().follows(30002, 20004));
    }
}
