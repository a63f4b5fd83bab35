package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class PinglunRelpyReponse implements Serializable {
}
