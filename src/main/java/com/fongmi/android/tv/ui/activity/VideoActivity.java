/*
 * Takes the key, id and name from the intent, then on the view model's executor looks up the site
 * and runs ActionRunner kind 4 for that id. Results observed on viewModel.result go to show, which
 * takes the first video, lists its episodes as buttons and plays episode 0. play gets the play
 * result on the executor and posts TaskRunner kind 10 with it for the controller on the main
 * thread. When a danmaku address is present, play also fetches it and posts TaskRunner kind 12 to
 * this activity.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fongmi.android.tv.App;

import java.util.List;

import app.entity.SiteEntity;
import app.task.ActionRunner;
import app.task.TaskRunner;
import bean.Result;
import bean.VideoItem;
import config.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;
import net.Http;
import playback.PlaybackController;
import tk.dubi.tv.R;
import viewmodel.SiteViewModel;

/**
 * A video's detail and episodes; plays the first episode and shows its danmaku.
 */
public class VideoActivity extends Activity {
    public SiteViewModel viewModel;
    public Binding binding;
    public DanmakuContext danmakuContext = new DanmakuContext();
    public PlaybackController controller;
    private SiteEntity site;
    private String id;

    /**
     * Binding sets the content view itself, so it has to be built before any view is looked up.
     */
    public static class Binding {
        public final TextView name, desc, state;
        public final LinearLayout episodes;
        public final DanmakuView danmaku;

        Binding(Activity activity) {
            activity.setContentView(R.layout.activity_video);
            name = activity.findViewById(R.id.name);
            desc = activity.findViewById(R.id.desc);
            state = activity.findViewById(R.id.state);
            episodes = activity.findViewById(R.id.episodes);
            danmaku = activity.findViewById(R.id.danmaku);
        }
    }

    public static void start(Activity activity, String key, String id, String name, String pic) {
        startWithOptions(activity, key, id, name, pic, null, false, false, false);
    }

    /**
     * start calls this with a null mark and with collect, change and cast all false.
     */
    public static void startWithOptions(Activity activity, String key, String id, String name, String pic, String mark, boolean collect, boolean change, boolean cast) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name).putExtra("pic", pic).putExtra("mark", mark).putExtra("collect", collect).putExtra("change", change).putExtra("cast", cast));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        binding.name.setText(getIntent().getStringExtra("name"));
        controller = new PlaybackController(binding.state);
        viewModel = new ViewModelProvider(this).get(SiteViewModel.class);
        // With this activity as owner, results arrive on the main thread only while the screen is
        // started, and delivery stops at destroy.
        viewModel.result.observe(this, value -> show((Result) value));
        String key = getIntent().getStringExtra("key");
        id = getIntent().getStringExtra("id");
        // The site lookup and the detail call run off the main thread. site is kept in a field so
        // play can reuse it.
        viewModel.executor.execute(() -> {
            try {
                site = SiteViewModel.site(key);
                new ActionRunner(this, site, id, 4).run();
            } catch (Exception e) {
                // A site that does not answer leaves the screen as it is.
                e.printStackTrace();
            }
        });
    }

    private void show(Result result) {
        // An empty list leaves only the name from the intent on screen.
        if (result.getList().isEmpty()) return;
        VideoItem item = result.getList().get(0);
        binding.name.setText(item.getName());
        binding.desc.setText(item.getDesc());
        binding.episodes.removeAllViews();
        // A null episode list counts as no episodes. Each button captures its own copy of the
        // index, because the loop variable i changes on every pass and cannot be captured.
        List<String> episodes = item.getEpisodes() == null ? List.of() : item.getEpisodes();
        for (int i = 0; i < episodes.size(); i++) {
            int episode = i;
            Button button = new Button(this);
            button.setText(episodes.get(i));
            button.setOnClickListener(v -> play(episode));
            binding.episodes.addView(button);
        }
        // Playback starts at the first episode whenever one exists, and with none nothing plays.
        if (!episodes.isEmpty()) play(0);
    }

    private void play(int episode) {
        viewModel.executor.execute(() -> {
            Result result;
            try {
                result = viewModel.play(site, id, episode);
            } catch (Exception e) {
                // No url, so TaskRunner kind 10 shows the error state.
                result = new Result();
            }
            // App.post runs the TaskRunner on the main thread, after the executor has finished
            // getting the result.
            App.post(new TaskRunner(controller, result, 10));
            try {
                // The danmaku text is fetched on the executor thread before it is posted. A failed
                // fetch is only logged, and the video goes on without danmaku.
                if (result.getDanmaku() != null) App.post(new TaskRunner(this, Http.fetch(result.getDanmaku()), 12));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.danmaku.stop();
    }
}
