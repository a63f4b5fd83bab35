/*
 * Serializable upload payload. Its time string starts as "0" until it is set.
 */
package com.welrerio.haier.refrigerator.domain.food;

import java.io.Serializable;

public class UploadMyFoodDomain implements Serializable {
    public String upload_system_time = "0";
    public String foods_content;

}
