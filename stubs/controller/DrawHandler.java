// Stand-in for the danmaku library's draw handler: message 5 prepares the parser's items and calls back.
package controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

import config.DanmakuContext;
import parser.BaseParser;
import timing.Timer;

public class DrawHandler extends Handler {
    public DanmakuContext context;
    public BaseParser parser;
    public Timer timer = new Timer();
    public Callback callback;
    public boolean quitFlag = true;
    public Ticker ticker;

    public interface Callback {
        void prepared(List<?> items);
    }

    public class Ticker {
    }

    public DrawHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // Ignores every other message, unlike the library's handler, which also starts, seeks,
        // pauses and quits.
        if (msg.what == 5 && !quitFlag) callback.prepared(parser.parse());
    }
}
