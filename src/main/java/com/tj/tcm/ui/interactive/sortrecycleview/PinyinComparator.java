/*
 * Orders SortModel items by their letters string: "@" sorts before everything, "#" after
 * everything, and other values use natural String order.
 */
package com.tj.tcm.ui.interactive.sortrecycleview;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		if (o1.getLetters().equals(o2.getLetters())) {
			return 0;
		}
		if (o1.getLetters().equals("@")

		|| o2.getLetters().equals("#")) {
			return -1;
		} else if (o1.getLetters().equals("#")
				|| o2.getLetters().equals("@")) {
			return 1;
		} else {
			return o1.getLetters().compareTo(o2.getLetters());
		}
	}

}
