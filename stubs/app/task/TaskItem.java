// Stand-in for the library element type of app.ui.ValueHolder's kind-2 role (a size and an array
// of these); nothing in the first commit reads its members.
package app.task;

public class TaskItem {
}
