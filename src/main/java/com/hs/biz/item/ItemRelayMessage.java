package com.hs.biz.item;

import java.io.Serializable;
import java.util.List;

public class ItemRelayMessage implements Serializable {
}
