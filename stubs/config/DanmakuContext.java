// Stand-in for the danmaku library's display settings.
package config;

public class DanmakuContext {
}
