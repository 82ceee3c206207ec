// Replacement for DataEye's analytics client (DCAgent).
package com.dataeye;

public class DCAccount {
	public static void login(String accountId) {
		DCAgent.account = accountId;
		DCAgent.queue("DCAccount.login", accountId);
	}

	public static void logout() {
		DCAgent.account = "-";
		DCAgent.queue("DCAccount.logout");
	}

	public static void setLevel(int level) {
		DCAgent.queue("DCAccount.setLevel", level);
	}
}
