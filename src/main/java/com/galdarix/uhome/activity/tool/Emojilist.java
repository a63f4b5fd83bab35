/*
 * Builds a fixed public list of 76 Emojidate entries when the class is first used. Each entry
 * holds an integer code and the type string "1". List positions follow the order in which the
 * static block adds the entries, so index 0 holds 0x1F603 and index 75 holds 0x1F48E. The list is
 * an ordinary mutable ArrayList shared by every caller, so a change made through one reference is
 * seen through all others.
 */
package com.galdarix.uhome.activity.tool;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class Emojilist {
    private static final SparseIntArray sEmojisMap = new SparseIntArray();
    /**
     * Declared with its initializer above the static block so the list exists before the block
     * adds to it; Java runs static initializers in source order.
     */
    public static final List<Emojidate> Emoji_list = new ArrayList<Emojidate>();

    /**
     * Scratch reference reused by every step of the static block; after loading it still points at
     * the last entry added, the same object as Emoji_list's final element.
     */
    static Emojidate emojidate;

    static {

        // Each step creates a fresh Emojidate before setting it, so every list slot is a distinct
        // object; dropping a new call would add one object twice, and the later setCode would
        // overwrite the earlier entry's code.
        emojidate = new Emojidate();
        emojidate.setCode(0x1F603);
        // Type is kept as a String, and every entry here uses "1", so code that checks it has to
        // compare text rather than an int.
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        // List order is not numeric order: index 0 is 0x1F603, index 1 is 0x1F60D and index 4 is
        // 0x1F601, so a binary search or a sort would not line up with these positions.
        emojidate = new Emojidate();
        emojidate.setCode(0x1F60D);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F612);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F633);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F601);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F618);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F609);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F620);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F61E);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F625);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F62D);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F61D);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F621);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F623);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F614);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        // Index 15. Indices 0 through 39 all hold values above 0xFFFF.
        emojidate = new Emojidate();
        emojidate.setCode(0x1F604);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F637);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F61A);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F613);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F602);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F622);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F61C);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F630);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F632);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F60F);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F631);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F62A);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F616);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F60C);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        // Index 29; appending new entries at the end keeps every existing index, while inserting
        // one here would shift all 46 later entries up by one.
        emojidate = new Emojidate();
        emojidate.setCode(0x1F47F);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F47B);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F385);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F467);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F466);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F469);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F468);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F436);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F431);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F44E);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F44A);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        // Index 40 is the first value below 0x10000; Character.toChars gives one char for such a
        // value and a surrogate pair of two chars for values above 0xFFFF, so string lengths
        // differ between entries.
        emojidate = new Emojidate();
        emojidate.setCode(0x270A);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        // Index 41, the second small value in a row; the other seven values below 0x10000 sit at
        // indices 48, 51, 54, 55, 56, 64 and 73, giving nine in all.
        emojidate = new Emojidate();
        emojidate.setCode(0x270C);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F4AA);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F44F);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F448);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F446);
        emojidate.setType("1");
        Emoji_list.add(emojidate);
        
        emojidate = new Emojidate();
        emojidate.setCode(0x1F447);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F44C);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        // Index 48, one of the values below 0x10000, placed between two entries above 0xFFFF.
        emojidate = new Emojidate();
        emojidate.setCode(0x2764);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F494);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F64F);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x2600);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F319);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F31F);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x26A1);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        // Indices 54, 55 and 56 are three consecutive values below 0x10000.
        emojidate = new Emojidate();
        emojidate.setCode(0x2601);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x2614);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F341);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F33B);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F343);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F457);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F380);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F444);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F339);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        // Index 64, again a value that fits in a single char.
        emojidate = new Emojidate();
        emojidate.setCode(0x2615);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F382);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F559);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F37A);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F50D);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F4F1);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F3E0);
        emojidate.setType("1");
        Emoji_list.add(emojidate);
        
        emojidate = new Emojidate();
        emojidate.setCode(0x1F697);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F381);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        // Index 73, the last value below 0x10000; the two entries after it are both above 0xFFFF.
        emojidate = new Emojidate();
        emojidate.setCode(0x26BD);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        emojidate = new Emojidate();
        emojidate.setCode(0x1F4A3);
        emojidate.setType("1");
        Emoji_list.add(emojidate);

        // Index 75 closes the list at 76 entries; no code appears twice, so each value marks
        // exactly one position.
        emojidate = new Emojidate();
        emojidate.setCode(0x1F48E);
        emojidate.setType("1");
        Emoji_list.add(emojidate);


    }
    
}
