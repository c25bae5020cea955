// Stand-in for the Marmalade engine's loader activity, which can't be had here: it only keeps the
// running game's activity in m_Activity, as the engine does, so that the extension can reach it.
package com.ideaworks3d.marmalade;

import android.app.Activity;
import android.os.Bundle;

public class LoaderActivity extends Activity {
	public static LoaderActivity m_Activity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_Activity = this;
	}
}
