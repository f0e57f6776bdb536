package com.evvebex.gauges;

public final class R {
    private R() {}

    public static final class attr {
        public static final int scc_angle_start = 2130969406;
        public static final int scc_angle_sweep = 2130969407;
        public static final int scc_animate_alpha = 2130969408;
        public static final int scc_animate_translation = 2130969409;
        public static final int scc_bottom = 2130969410;
        public static final int scc_duration = 2130969411;
        public static final int scc_fill_area = 2130969412;
        public static final int scc_fill_mode = 2130969413;
        public static final int scc_halo_size = 2130969414;
        public static final int scc_handle_size = 2130969415;
        public static final int scc_hide_onclose = 2130969416;
        public static final int scc_layout = 2130969417;
        public static final int scc_left = 2130969418;
        public static final int scc_max_height = 2130969419;
        public static final int scc_max_width = 2130969420;
        public static final int scc_notches = 2130969421;
        public static final int scc_notches_color = 2130969422;
        public static final int scc_notches_colors = 2130969423;
        public static final int scc_notches_colors_mode = 2130969424;
        public static final int scc_notches_length = 2130969425;
        public static final int scc_notches_position = 2130969426;
        public static final int scc_notches_size = 2130969427;
        public static final int scc_offset = 2130969428;
        public static final int scc_orientation = 2130969429;
        public static final int scc_path_touchable = 2130969430;
        public static final int scc_pointer_color = 2130969431;
        public static final int scc_pointer_colors = 2130969432;
        public static final int scc_pointer_colors_mode = 2130969433;
        public static final int scc_pointer_radius = 2130969434;
        public static final int scc_pointer_select_mode = 2130969435;
        public static final int scc_progress_color = 2130969436;
        public static final int scc_progress_colors = 2130969437;
        public static final int scc_progress_colors_mode = 2130969438;
        public static final int scc_progress_size = 2130969439;
        public static final int scc_right = 2130969440;
        public static final int scc_rounded_line = 2130969441;
        public static final int scc_snap_to_notches = 2130969442;
        public static final int scc_start_open = 2130969443;
        public static final int scc_stroke_color = 2130969444;
        public static final int scc_stroke_colors = 2130969445;
        public static final int scc_stroke_colors_mode = 2130969446;
        public static final int scc_stroke_size = 2130969447;
        public static final int scc_text_align = 2130969448;
        public static final int scc_text_color = 2130969449;
        public static final int scc_text_colors = 2130969450;
        public static final int scc_text_colors_mode = 2130969451;
        public static final int scc_text_position = 2130969452;
        public static final int scc_text_size = 2130969453;
        public static final int scc_text_tokens = 2130969454;
        public static final int scc_text_unbend = 2130969455;
        public static final int scc_toggle_ontouch = 2130969456;
        public static final int scc_top = 2130969457;
        public static final int scc_value = 2130969458;

        private attr() {}
    }
    public static final class id {
        public static final int both = 2131361929;
        public static final int center = 2131361967;
        public static final int custom = 2131362044;
        public static final int draw = 2131362090;
        public static final int gradient = 2131362174;
        public static final int horizontal = 2131362196;
        public static final int inside = 2131362224;
        public static final int left = 2131362261;
        public static final int middle = 2131362328;
        public static final int nearest = 2131362390;
        public static final int none = 2131362408;
        public static final int outside = 2131362444;
        public static final int over = 2131362447;
        public static final int right = 2131362518;
        public static final int solid = 2131362620;
        public static final int stretch = 2131362675;
        public static final int vertical = 2131362815;

        private id() {}
    }
    public static final class styleable {

        public static final int[] ScGauges = {
                2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412,
                2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420,
                2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428,
                2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436,
                2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444,
                2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452,
                2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458
        };
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_angle_start}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_angle_start = 0;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_angle_sweep}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_angle_sweep = 1;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_animate_alpha}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_animate_alpha = 2;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_animate_translation}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_animate_translation = 3;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_bottom}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_bottom = 4;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_duration}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_duration = 5;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_fill_area}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_fill_area = 6;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_fill_mode}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_fill_mode = 7;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_halo_size}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_halo_size = 8;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_handle_size}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_handle_size = 9;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_hide_onclose}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_hide_onclose = 10;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_layout}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_layout = 11;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_left}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_left = 12;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_max_height}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_max_height = 13;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_max_width}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_max_width = 14;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_notches}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_notches = 15;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_notches_color}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_notches_color = 16;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_notches_colors}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_notches_colors = 17;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_notches_colors_mode}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_notches_colors_mode = 18;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_notches_length}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_notches_length = 19;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_notches_position}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_notches_position = 20;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_notches_size}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_notches_size = 21;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_offset}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_offset = 22;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_orientation}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_orientation = 23;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_path_touchable}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_path_touchable = 24;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_pointer_color}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_pointer_color = 25;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_pointer_colors}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_pointer_colors = 26;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_pointer_colors_mode}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_pointer_colors_mode = 27;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_pointer_radius}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_pointer_radius = 28;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_pointer_select_mode}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_pointer_select_mode = 29;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_progress_color}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_progress_color = 30;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_progress_colors}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_progress_colors = 31;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_progress_colors_mode}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_progress_colors_mode = 32;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_progress_size}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_progress_size = 33;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_right}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_right = 34;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_rounded_line}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_rounded_line = 35;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_snap_to_notches}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_snap_to_notches = 36;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_start_open}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_start_open = 37;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_stroke_color}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_stroke_color = 38;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_stroke_colors}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_stroke_colors = 39;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_stroke_colors_mode}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_stroke_colors_mode = 40;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_stroke_size}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_stroke_size = 41;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_text_align}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_text_align = 42;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_text_color}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_text_color = 43;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_text_colors}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_text_colors = 44;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_text_colors_mode}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_text_colors_mode = 45;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_text_position}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_text_position = 46;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_text_size}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_text_size = 47;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_text_tokens}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_text_tokens = 48;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_text_unbend}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_text_unbend = 49;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_toggle_ontouch}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_toggle_ontouch = 50;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_top}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_top = 51;
        /**
         * <p>This symbol is the offset where the {@link com.evvebex.gauges.R.attr#scc_value}
         * attribute's value can be found in the {@link #ScGauges} array.
         */
        public static final int ScGauges_scc_value = 52;

        private styleable() {}
    }
}
