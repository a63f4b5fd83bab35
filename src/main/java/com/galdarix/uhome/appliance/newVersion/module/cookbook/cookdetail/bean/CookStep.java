/*
 * Holds one cookbook step as five plain strings: sort info, description, small and large image
 * references and a video reference. CookBookDetail keeps lists of these for its step, setup and
 * need-time lists.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean;

public class CookStep {

    private String step_sort_info;
    private String step_desc;
    private String step_small_image;
    private String step_large_image;
    private String step_video;

    /**
     * Takes all five values in declaration order and assigns them without checks, so any of them
     * may be null.
     */
    public CookStep(String step_sort_info, String step_desc, String step_small_image, String step_large_image, String step_video) {
        this.step_sort_info = step_sort_info;
        this.step_desc = step_desc;
        this.step_small_image = step_small_image;
        this.step_large_image = step_large_image;
        this.step_video = step_video;
    }

    public String getStep_sort_info() {
        return step_sort_info;
    }

    public void setStep_sort_info(String step_sort_info) {
        this.step_sort_info = step_sort_info;
    }

    public String getStep_desc() {
        return step_desc;
    }

    public void setStep_desc(String step_desc) {
        this.step_desc = step_desc;
    }

    public String getStep_small_image() {
        return step_small_image;
    }

    public void setStep_small_image(String step_small_image) {
        this.step_small_image = step_small_image;
    }

    public String getStep_large_image() {
        return step_large_image;
    }

    public void setStep_large_image(String step_large_image) {
        this.step_large_image = step_large_image;
    }

    public String getStep_video() {
        return step_video;
    }

    public void setStep_video(String step_video) {
        this.step_video = step_video;
    }

}
