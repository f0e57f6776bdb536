// Stand-in for IndicatorSeekBar's SeekParams (com.github.warkiz:IndicatorSeekBar, not served by any registry):
// the seek bar and its progress at a change.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
