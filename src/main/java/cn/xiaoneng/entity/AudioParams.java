/*
 * Holds an audio stream type and an audio stream source as ints, plus a selection flag, with
 * getters and setters and no other logic.
 */
package cn.xiaoneng.entity;

public class AudioParams {

	private int audio_stream_type;

	private int audio_stream_source;

	/**
	 * Starts false, and neither constructor sets it; only setSelected changes it.
	 */
	private boolean isSelected;

	public AudioParams() {
	}

	public AudioParams(int type, int sources) {
		this.audio_stream_type = type;
		this.audio_stream_source = sources;
	}

	public int getAudio_stream_type() {
		return audio_stream_type;
	}

	public void setAudio_stream_type(int audio_stream_type) {
		this.audio_stream_type = audio_stream_type;
	}

	public int getAudio_stream_source() {
		return audio_stream_source;
	}

	public void setAudio_stream_source(int audio_stream_source) {
		this.audio_stream_source = audio_stream_source;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}
}
