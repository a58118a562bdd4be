/*
 * Mutable model of one red package: its money amount, gift code, tip text, status, reward type and
 * reply strings. Every field is private and is read and written through its getter and setter.
 */
package com.veltevio.chat_v2.module.red_package.model;

import java.util.ArrayList;

public final class RedPackageInfoModel {
	/**
	 * The amount is a long and defaults to 0 until setRedPackageMoney is called.
	 */
	private long redPackageMoney;
	/**
	 * The strings start out empty instead of null, but their setters accept null, so a reader
	 * cannot assume non-null once a setter has run.
	 */
	private String redPackageGiftCode = "";
	private String redPackageTip = "";
	/**
	 * Status and reward type both default to 0 when unset.
	 */
	private int redPackageStatus;
	private int redPackageRewardType;
	/**
	 * getRedPackageReply returns this same list object, so a caller that edits it changes the
	 * model. setRedPackageReply stores the reference it is given without copying it.
	 */
	private ArrayList<String> redPackageReply = new ArrayList<>();

	public final String getRedPackageGiftCode() {
		return redPackageGiftCode;
	}

	public final void setRedPackageGiftCode(String redPackageGiftCode) {
		this.redPackageGiftCode = redPackageGiftCode;
	}

	public final long getRedPackageMoney() {
		return redPackageMoney;
	}

	public final void setRedPackageMoney(long redPackageMoney) {
		this.redPackageMoney = redPackageMoney;
	}

	public final ArrayList<String> getRedPackageReply() {
		return redPackageReply;
	}

	public final void setRedPackageReply(ArrayList<String> redPackageReply) {
		this.redPackageReply = redPackageReply;
	}

	public final int getRedPackageRewardType() {
		return redPackageRewardType;
	}

	public final void setRedPackageRewardType(int redPackageRewardType) {
		this.redPackageRewardType = redPackageRewardType;
	}

	public final int getRedPackageStatus() {
		return redPackageStatus;
	}

	public final void setRedPackageStatus(int redPackageStatus) {
		this.redPackageStatus = redPackageStatus;
	}

	public final String getRedPackageTip() {
		return redPackageTip;
	}

	public final void setRedPackageTip(String redPackageTip) {
		this.redPackageTip = redPackageTip;
	}
}
