// Stand-in for MPAndroidChart's Legend (v3.0.x API): this stand-in draws no legend, so its layout options are not used.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { EMPTY }

    public enum LegendHorizontalAlignment { RIGHT }

    public enum LegendVerticalAlignment { CENTER }

    public enum LegendOrientation { HORIZONTAL }

    public enum LegendDirection { LEFT_TO_RIGHT }

    public void setForm(LegendForm form) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
    }

    public void setOrientation(LegendOrientation value) {
    }

    public void setDirection(LegendDirection value) {
    }

    public void setDrawInside(boolean value) {
    }
}
