package com.hs.biz_kitchen.bean;

import java.io.Serializable;
import java.util.List;

public class RecipeListData implements Serializable {
}
