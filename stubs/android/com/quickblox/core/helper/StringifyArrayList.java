// Stand-in for the QuickBlox SDK, which no registry here serves: a list of tags.
package com.quickblox.core.helper;

import java.util.ArrayList;

public class StringifyArrayList<T> extends ArrayList<T> {
}
