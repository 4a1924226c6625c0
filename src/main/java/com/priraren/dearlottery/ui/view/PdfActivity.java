/*
 * Opens a PDF from the URL in the intent, titled by another extra. onReady renders a copy in the
 * cache directory if one exists; otherwise it downloads the file there through WebClient and a
 * ResultDispatcher with code 14. loadingLayout, errorLayout and pdfView are switched so that only
 * one shows. onBackPressed cancels a download that is still running.
 */
package com.priraren.dearlottery.ui.view;

import actions.ActionClickListener;
import app.ui.MultiCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.pdfview.PDFView;

import okhttp3.Call;

import net.TaskCallback;
import net.WebClient;

import java.io.File;

import app.events.ResultDispatcher;

import app.ads2.SetupActivity;

public class PdfActivity extends SetupActivity {
	public static final int DEFAULT_MODE = 0;

	public LinearLayout loadingLayout;
	public LinearLayout errorLayout;
	public PDFView pdfView;
	public String documentUrl;
	/**
	 * Kept so onBackPressed can reach its active call. It is null until a download starts.
	 */
	public WebClient downloader;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427367);
		String title = getIntent().getStringExtra(getString(2131886365));
		documentUrl = getIntent().getStringExtra(getString(2131886237));
		Toolbar toolbar = (Toolbar) findViewById(2131231414);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(title);
		}
		loadingLayout = (LinearLayout) findViewById(2131231224);
		errorLayout = (LinearLayout) findViewById(2131230976);
		pdfView = (PDFView) findViewById(2131231214);
		CardView closeCard = (CardView) findViewById(2131230882);
		closeCard.setOnClickListener(new ActionClickListener(this, 12));
		checkSetup();
	}

	@Override
	public final void onReady() {
		if (!isFinishing() && !isDestroyed()) {
			if (isNetworkAvailable()) {
				loadingLayout.setVisibility(View.VISIBLE);
				errorLayout.setVisibility(View.GONE);
				pdfView.setVisibility(View.GONE);
				String url = documentUrl;
				// The file is cached under the last path segment of its URL
				String fileName = url.substring(url.lastIndexOf(47) + 1);
				// For ".../draw/result.pdf" this is result.pdf in the cache directory. A URL with
				// no separator uses the whole string, and two URLs ending in the same segment
				// share one file.
				File sourceFile = new File(getCacheDir(), fileName);
				if (sourceFile.exists()) {
					renderPdf(sourceFile.getAbsolutePath());
					pdfView.setVisibility(View.VISIBLE);
					loadingLayout.setVisibility(View.GONE);
					errorLayout.setVisibility(View.GONE);
				} else {
					downloader = new WebClient(this);
					ResultDispatcher listener = new ResultDispatcher(this, sourceFile, 14, false);
					downloader.download(documentUrl, new MultiCallback(28), listener);
				}
			} else {
				// Offline, the dialog gets a TaskCallback with code 14 and the error layout is
				// shown at once.
				showDialog(new TaskCallback(this, 14));
				onError();
			}
		}
	}

	@Override
	public final void onError() {
		loadingLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		pdfView.setVisibility(View.GONE);
	}

	/**
	 * Exceptions from opening or showing the file are caught and dropped, so the caller's
	 * visibility changes still run.
	 */
	public final void renderPdf(String path) {
		try {
			pdfView.fromFile(path).show();
		} catch (Exception e) {
		}
	}

	@Override
	public final void onBackPressed() {
		// The activity finishes first. The download call is cancelled afterwards, but only if one
		// was started and is not already cancelled.
		super.onBackPressed();
		WebClient d = downloader;
		if (d != null) {
			Call call = d.activeCall;
			if (call != null && !call.isCanceled()) {
				call.cancel();
			}
		}
	}
}
