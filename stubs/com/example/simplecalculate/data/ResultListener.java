// Stand-in for Play services Tasks internals (play-services-tasks, which no registry used here serves)
// as the first commit holds them renamed, called members only: OnCompleteListener (the first commit
// names it in this package; dispatch/DispatchTask uses it). Please don't delete: library.
package com.example.simplecalculate.data;

import app.task2.TaskResult;

public interface ResultListener {
    void onComplete(TaskResult task);
}
