/*
 * Checks that a single-delegate list adapter built over two option rows puts a row added with
 * insertItem at the head of its items, ahead of the rows it started with.
 */
package com.sysator.ui.common.lists.adapter;

import static org.junit.Assert.assertEquals;

import com.sysator.ui.common.lists.adapter_delegate.NavigationOptionsAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.NavigationOptionsAdapterDelegate.OptionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DelegateListAdapterTest {

    @Test
    public void insertItemPutsTheRowFirst() {
        OptionItem first = new OptionItem(1, 0, null);
        OptionItem second = new OptionItem(2, 0, null);
        OptionItem inserted = new OptionItem(3, 0, null);
        SingleDelegateAdapter<OptionItem> adapter = new SingleDelegateAdapter<>(Arrays.asList(first, second),
                new NavigationOptionsAdapterDelegate());

        adapter.insertItem(inserted);

        // Comparing the whole list, not just its first row, also shows that inserting into [first,
        // second] kept both old rows in order and added nothing else.
        assertEquals(Arrays.asList(inserted, first, second), adapter.getItems());
    }
}
