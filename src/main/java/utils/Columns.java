/*
 * Column count for a style: 1 for the list type, and 5 for any other type, a null type included.
 */
package utils;

import bean.Style;

public class Columns {

    public static int get(Style style) {
        return "list".equals(style.getType()) ? 1 : 5;
    }

    public static int getDefault() {
        return get(Style.getDefault());
    }
}
