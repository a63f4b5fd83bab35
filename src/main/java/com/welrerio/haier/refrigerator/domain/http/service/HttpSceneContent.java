package com.welrerio.haier.refrigerator.domain.http.service;

/**
 * Adds no members. It only gives HttpBase a distinct type.
 */
public class HttpSceneContent extends HttpBase{
	
}
