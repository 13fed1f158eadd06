package com.alnonia.masterzuo;

/**
 * Ids of the data-binding variables: 0 stands for every property, 1 is the view model that each
 * binding takes.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
